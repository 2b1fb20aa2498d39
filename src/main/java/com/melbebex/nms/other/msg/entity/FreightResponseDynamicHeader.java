/*
 * Holds the shipper user id, driver user id and freight id of a freight response.
 * MSMessageConverter copies all three into the JSON body of FR messages under the keys
 * shipperUserId, driverUserId and freightId, and toString lists them between braces.
 */
package com.melbebex.nms.other.msg.entity;

public class FreightResponseDynamicHeader {
	
	private Long shipperUserId;
	
	private Long driverUserId;
	
	private Long freightId;

	public Long getShipperUserId() {
		return shipperUserId;
	}

	public void setShipperUserId(Long shipperUserId) {
		this.shipperUserId = shipperUserId;
	}

	public Long getDriverUserId() {
		return driverUserId;
	}

	public void setDriverUserId(Long driverUserId) {
		this.driverUserId = driverUserId;
	}

	public Long getFreightId() {
		return freightId;
	}

	public void setFreightId(Long freightId) {
		this.freightId = freightId;
	}

	@Override
	public String toString() {
		return "FreightResponseDynamicHeader{" +
				"shipperUserId=" + shipperUserId +
				", driverUserId=" + driverUserId +
				", freightId=" + freightId +
				'}';
	}
}
