package com.tortator.heyenglish.model.user

/** The server's reply listing the user's devices. */
class IdDeviceJSONObject
