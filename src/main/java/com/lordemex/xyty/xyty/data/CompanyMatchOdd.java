package com.lordemex.xyty.xyty.data;

/** The odds of one company for a match. */
public class CompanyMatchOdd {
}
