/*
 * Event object holding one immutable boolean, enable, set when it is constructed.
 */
package com.evdanor.scanner.ui.bus

class CreateEnableEvent(val enable: Boolean)
