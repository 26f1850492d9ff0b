package com.syrano.data.model

/**
 * A page of the feed (getXFeeds) with the user's profile.
 */
data class ResponseData(val data: ResponseValue<Feeds>?)

/**
 * One page: its posts and the current user's profile.
 */
data class Feeds(val feeds: List<Queue>, val userDetails: Profile)
