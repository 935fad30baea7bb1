/*
 * Declares an empty public class with no fields or methods.
 */
package com.quadalor.player;

public class DataBindingTriggerClass {}
