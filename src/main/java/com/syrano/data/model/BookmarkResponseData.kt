/*
 * The bookmarked posts answer; data or data.value may be null.
 */
package com.syrano.data.model

data class BookmarkResponseData(val data: ResponseValue<List<Queue>>?)
