/*
 * Marker class with no state; its type is its only information.
 */
package com.evdanor.scanner.ui.bus

class MainRedCheck
