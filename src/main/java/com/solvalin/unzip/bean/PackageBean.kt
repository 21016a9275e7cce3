package com.solvalin.unzip.bean

/** The body of the server's /unzip/initV2 answer; the app reads none of its fields. */
class PackageBean
