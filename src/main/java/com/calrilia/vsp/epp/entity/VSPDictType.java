/*
 * Lowercase string constants grouped by prefix: roles (person, org), three proof types and two
 * info types (signedCode, input); the class holds no state.
 */
package com.calrilia.vsp.epp.entity;

public class VSPDictType
{
  public static final String RNV_ROLE_PERSON = "person";
  public static final String RNV_ROLE_ORG = "org";
  
  public static final String RNV_PROOF_TYPE_POC = "poc";
  public static final String RNV_PROOF_TYPE_POE = "poe";
  public static final String RNV_PROOF_TYPE_POOT = "poot";
  
  public static final String RNV_INFO_TYPE_SIGNEDCODE = "signedCode";
  public static final String RNV_INFO_TYPE_INPUT = "input";
}
