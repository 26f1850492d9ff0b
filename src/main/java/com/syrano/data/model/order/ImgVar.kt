package com.syrano.data.model.order

import com.squareup.moshi.JsonQualifier

/**
 * Marks an image list that the server sends either as an array or as one string (ImgVarAdapter).
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ImgVar
