/*
 * Optional expiry kinds, rendered as lowercase element names by toString.
 */
package com.calrilia.vsp.epp.entity;

/**
 * 数据到期时间
 * 可选
 */
public enum  DcpExpiry {
	ABSOLUTE,//用时间段(interval)元素表示的绝对到期时间
	RELATIVE;//用日期(date)元素表示的相对到期时间
	
	@Override
	public String toString() {
		return this.name().toLowerCase();
	}
}
