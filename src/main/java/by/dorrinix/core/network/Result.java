/*
 * Base type for outcomes, extended by Success, Failure and Empty.
 */
package by.dorrinix.core.network;

public abstract class Result {}
