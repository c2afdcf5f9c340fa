// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigContainer,
// named by a branch of transport.storage.PremiumObserver that the app never runs.
package com.google.firebase.remoteconfig.internal;

public final class ConfigContainer {
}
