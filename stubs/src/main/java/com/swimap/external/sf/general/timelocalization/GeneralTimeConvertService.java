/*
 * Stand-in for the host class com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.sf.general.timelocalization;

public class GeneralTimeConvertService {
}
