/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package com.lannetro.mkinv;

public class DataBindingTriggerClass {
}
