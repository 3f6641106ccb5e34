package com.lordemex.xyty.common.livedata;

/**
 * The untyped result a template screen receives from its view model.
 */
public class DataResultExt extends LiveDataResult<Object> {
}
