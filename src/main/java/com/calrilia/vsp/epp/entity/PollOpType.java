/*
 * Poll operation kinds whose toString gives the lowercase name, "req" or "ack".
 */
package com.calrilia.vsp.epp.entity;

public enum PollOpType
{
  REQ, 
  ACK;

  @Override
  public String toString() {
    return name().toLowerCase();
  }
}
