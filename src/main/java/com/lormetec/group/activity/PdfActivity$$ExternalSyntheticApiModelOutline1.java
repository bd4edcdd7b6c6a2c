/*
 * Empty abstract class with no fields, methods or behavior.
 */
package com.lormetec.group.activity;

public abstract class PdfActivity$$ExternalSyntheticApiModelOutline1 {}
