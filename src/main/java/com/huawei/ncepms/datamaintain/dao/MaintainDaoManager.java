/*
 * Spring component that exposes MyBatis mappers to static code. When Spring injects the
 * MapperManager, this bean is also published as the static instance. After injection, the current
 * PMS database name is read once and used as the default target for getMapper. Until Spring has
 * wired the bean, getInstance returns null.
 */
package com.huawei.ncepms.datamaintain.dao;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.mybatis.session.MapperManager;
import com.huawei.ncepms.common.service.PmsDbNameService;

import javax.annotation.PostConstruct;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public final class MaintainDaoManager {

	private static final Logger LOGGER = OssLogFactory.getLog(MaintainDaoManager.class);

	private static MaintainDaoManager instance;
	private MapperManager mapper;
	private String pmsdbName;

	public static MaintainDaoManager getInstance() {
		return instance;
	}

	@PostConstruct
	public void init() {
		LOGGER.warn("Dao Manager init...");
		this.pmsdbName = PmsDbNameService.getInstance().getCurrentName();
	}

	/**
	 * Uses the name cached by init, so the name is null if this is called before init has run.
	 */
	public <T> T getMapper(Class<T> mapperIfac) {
		return mapper.getMapper(mapperIfac, pmsdbName);
	}

	public <T> T getMapper(Class<T> mapperIfac, @NotNull String pmsdbName) {
		return mapper.getMapper(mapperIfac, pmsdbName);
	}

	public MapperManager getMapper() {
		return mapper;
	}

	@Autowired
	public void setMapper(MapperManager mapper) {
		this.mapper = mapper;
		setInstance(this);
	}

	private static void setInstance(MaintainDaoManager daoManager) {
		MaintainDaoManager.instance = daoManager;
	}

	private MaintainDaoManager() {
	}
}
