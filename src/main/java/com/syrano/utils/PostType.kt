package com.syrano.utils

import app.ui.util.LinkType

/**
 * Kind of post handed to the share and "more" actions; the same kinds as LinkType.
 */
typealias PostType = LinkType
