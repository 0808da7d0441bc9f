/*
 * Recipient kinds for a data collection statement, rendered as lowercase element names.
 */
package com.calrilia.vsp.epp.entity;

/**
 * 数据收集的接受者
 */
public enum  DcpRecipient {
	OTHER,//不属于任何上边定义的接收者其他类型
	OURS,//收集的数据由登记实体使用。如果有，登记实体也可以共享数据 recDesc，recDesc包含未指出的接收者的描述
	PUBLIC,//公众
	SAME,//同登记实体本身一样
	UNRELATED;//同登记实体机构无关的第三方
	
	private String recDesc;
	public void setRecDesc(String recDesc) {
		this.recDesc=recDesc;
	}
	/**
	 * Only OURS exposes recDesc; since each constant is one shared instance, a value set is seen
	 * by every user of it.
	 */
	public String getRecDesc() {
		switch (this) {
			case OURS:
				return recDesc;
			default:
				return null;
		}
	}
	@Override
	public String toString() {
		return this.name().toLowerCase();
	}
}
