package com.bralerix.plugin.request.model

import androidx.annotation.Keep

/** The envelope of every server answer. */
@Keep
data class ResultData<T>(val data: T?)
