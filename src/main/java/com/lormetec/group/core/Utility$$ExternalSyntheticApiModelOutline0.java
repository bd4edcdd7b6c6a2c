/*
 * Empty abstract class in the core package with no members, so nothing in it runs.
 */
package com.lormetec.group.core;

public abstract class Utility$$ExternalSyntheticApiModelOutline0 {
}
