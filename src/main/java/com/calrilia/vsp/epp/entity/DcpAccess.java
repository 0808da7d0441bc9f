package com.calrilia.vsp.epp.entity;

/**
 * 数据收集访问性类型
 */
public enum  DcpAccess {
	ALL,//对整个数据集的访问
	NONE,//未提供对数据集的访问
	NULL,//无遗留(Legacy)注释：访问性字段不存在或为空
	PERSONAL,//对个人数据子集的访问
	PERSONALANDOTHER,//对个人数据和非个人数据子集的访问
	OTHER;//对非个人数据子集的访问
	
	/**
	 * The lower-case name is the XML element name. Parsing upper-cases it back.
	 */
	@Override
	public String toString() {
		return this.name().toLowerCase();
	}
}
