package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.u2000.framework.adaptive.AdaptiveUtil;
import com.huawei.u2000.framework.enums.NodeDeployTypeEnum;

/**
 * <p>
 * The Class JumpFactory contains the APIs which is used to create the object 
 * based on the Manager U2000 deployement type.
 * </p>
 */
public final class JumpFactory {
	
	/**
	 * Instantiates a new jump factory.
	 */
	private JumpFactory(){
	}
	
	/**
	 * The API getJumpOutInstance is to create the objects for the same using 
	 * the Manager U2000 deployement type.
	 *
	 * @param oStResource, is used to extract the mainType and subtype details.
	 * @return the jump out instance
	 */
	public static IJumpOutPms getJumpOutInstance(StResource oStResource) {
		// The web check runs first, so a web-based main type always uses JumpOutWebImp, even on a
		// stand-alone server.
		IJumpOutPms jumpOutPms = null;
		// If the server is not stand-alone, the TDT name is compared to "E2E_SC" and must be
		// non-null. That TDT also takes the stand-alone route on a non-stand-alone server.
		if(JumpOutWebImp.isResTDTBasedOnWeb(oStResource.getMainType())){
			jumpOutPms = new JumpOutWebImp();
		} else if(NodeDeployTypeEnum.STAND_ALONE == AdaptiveUtil.getServerDeployType() ||
		          oStResource.getTDTName().equals("E2E_SC")) {
			jumpOutPms = new JumpOutStandAloneImp();
		} else {
			jumpOutPms = new JumpOutPmsNMEMImp();
		}
		return jumpOutPms;
	}

	/**
	 * The API getJumpInInstance is to create the objects for the same using 
	 * the Manager U2000 deployement type.
	 *
	 * @return the jump in instance
	 */
	public static IJumpToPms getJumpInInstance() {
		IJumpToPms jumpInPms = null;
		// The deploy type is read again and a new object is built on every call, so nothing is
		// cached between jumps.
		if(NodeDeployTypeEnum.STAND_ALONE == AdaptiveUtil.getServerDeployType()) {
			jumpInPms = new JumpInStandAloneImp();
		} else {
			jumpInPms = new JumpInPmsNMEMImp();
		}
		return jumpInPms;
	}
}
