package com.lordemex.xyty.user.data;

/** A report the user sends (sent as JSON). */
public class SendReportBean {
}
