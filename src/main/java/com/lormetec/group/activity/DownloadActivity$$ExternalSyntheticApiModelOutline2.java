/*
 * Declares an empty abstract class with no members in this package.
 */
package com.lormetec.group.activity;

public abstract class DownloadActivity$$ExternalSyntheticApiModelOutline2 {
}
