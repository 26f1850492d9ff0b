package com.syrano.data.model

/**
 * A file of a post: type ("image", "pdf", "doc", ...), name and link relative to the media base.
 */
data class Attachments(
    val type: String,
    val name: String,
    val link: String
)
