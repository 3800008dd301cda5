/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualario.technicalpremiummobile;

public class DataBindingTriggerClass { }
