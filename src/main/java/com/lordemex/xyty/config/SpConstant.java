/*
 * Declares a class with no members, so it supplies no constants.
 */
package com.lordemex.xyty.config;

public class SpConstant {
}
