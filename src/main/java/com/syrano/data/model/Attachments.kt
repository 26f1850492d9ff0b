package com.syrano.data.model

/**
 * A file of a post: type ("image", "pdf", "doc", ...), name and link relative to the media base,
 * and for documents the link of a preview picture.
 */
data class Attachments(
    val type: String,
    val name: String,
    val link: String,
    val thumbnail: String = ""
)
