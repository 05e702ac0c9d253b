package com.evdanor.scanner.model.schema

/**
 * A profile link on a social or payment site; each kind is stored as its full url.
 */
abstract class BaseSocialAccount : Schema
