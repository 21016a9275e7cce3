/*
 * Pairs one Config with one User in a single immutable value.
 */
package com.solvalin.unzip.bean

data class ConfigMsg(
    val config: Config,
    val user: User
)
