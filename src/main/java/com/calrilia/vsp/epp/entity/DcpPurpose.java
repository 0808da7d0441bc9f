package com.calrilia.vsp.epp.entity;

/**
 * 数据收集目的
 */
public enum  DcpPurpose {
	ADMIN,//数据收集用于登记实体的技术管理
	CONTACT,//数据收集用于同登记实体联系
	PROV,//数据收集用于提供登记的服务
	OTHER;//数据收集用于其它目的
	
	/**
	 * The lower-case name is the XML element name. Parsing upper-cases it back.
	 */
	@Override
	public String toString() {
		return this.name().toLowerCase();
	}
}
