/*
 * Declares a public class that has no fields or methods.
 */
package cn.galbezo.sports.control;

public class IntentControl {
}
