package com.calrilia.vsp.epp.entity;

/**
 * 数据保存期限
 */
public enum  DcpRetention  {
	BUSINESS,//为了提供服务保存数据
	INDEFINITE,//无限期持有数据
	LEGAL,//持有数据以系统法律要求
	NONE,//不保存数据，不与互联网相连
	STATED;//保存数据的期限必须由下边的到期元素(Expiry element)给出
	
	/**
	 * The lower-case name is the XML element name. Parsing upper-cases it back.
	 */
	@Override
	public String toString() {
		return this.name().toLowerCase();
	}
}
