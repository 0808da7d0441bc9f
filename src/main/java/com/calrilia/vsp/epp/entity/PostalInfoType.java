/*
 * Postal info kinds whose toString gives the lowercase name, "loc" or "int".
 */
package com.calrilia.vsp.epp.entity;

public enum PostalInfoType 
{
  LOC, 
  INT;

  @Override
  public String toString() {
    return name().toLowerCase();
  }
}
