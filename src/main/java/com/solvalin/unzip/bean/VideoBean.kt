/*
 * Plain data holder that groups a status string, a ValidatePage and a list of strings.
 */
package com.solvalin.unzip.bean

data class VideoBean(
    val status: String,
    val validate_page: ValidatePage,
    val videos: List<String>
)
