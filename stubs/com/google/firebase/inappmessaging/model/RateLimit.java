// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.model.RateLimit, named
// by a branch of app.data.VoskModelCallback that the app never runs.
package com.google.firebase.inappmessaging.model;

public final class RateLimit {
}
