-- resource-type tree: root 1 > IP network 10 > router 11 (groups 100, 101) and aggregate 12 (member BTS 13, board 500)
INSERT INTO PMS_RESTYPE_TREE VALUES (1, 0, 'root'), (10, 1, 'IP Network'), (11, 10, 'Router'), (12, 10, 'Aggregate'),
    (13, 99, 'BTS');
INSERT INTO PMS_INDICATOR_GROUP (INDICATOR_GRP_ID, INDICATOR_GRP_NAME, RES_TYPE_ID) VALUES (100, 'Interface Traffic', 11),
    (101, 'CPU', 11), (102, 'BTS KPI', 13);
INSERT INTO PMS_INDICATOR (INDICATOR_ID, INDICATOR_GRP_ID, INDICATOR_NAME, INDICATOR_NAME_ZH, DATA_TYPE,
    TABLE_COLUMN_NAME) VALUES (1001, 100, 'Inbound Rate', '入流量', 2, 'C1'), (1002, 100, 'Outbound Rate', '出流量', 2, 'C2');
INSERT INTO PMS_RES_TYPE_EXTRA_ATTR (RES_TYPE_ID, COLUMN_NAME, DISPLAY_NAME, DISPLAY_NAME_ZH)
    VALUES (11, 'NE_NAME', 'NE Name', '网元名称'), (11, 'IF_NAME', 'Interface', '接口');
INSERT INTO PMS_RESTYPE_MEMBER VALUES (12, 13, 102);
INSERT INTO PMS_DEVICE_TYPE (DEV_TYPE_ID, DEV_TYPE_NAME, TDT_NAME, RES_TYPE_ID) VALUES (500, 'BOARD_A', 'Board A', 12);
INSERT INTO PMS_LINK_GROUP VALUES ('g1', 'core links', 'NE=1', 'NE=2'), ('g2', 'edge links', 'NE=3', 'NE=4'),
    ('g3', 'core backup', 'NE=1', 'NE=4');
-- report data sources: a composite group (RPTP_PORT) and a CMCC one filtered by the user's NEs (p_DeviceDS)
CREATE TABLE RPTP_PORT (NE_ID INT, NE_NAME VARCHAR(64), PORT_NAME VARCHAR(64), RX_RATE DOUBLE);
INSERT INTO RPTP_PORT VALUES (1, 'NE-1', 'GE0/0/1', 10.5), (1, 'NE-1', 'GE0/0/1', 11.5), (1, 'NE-1', 'GE0/0/2', 3),
    (2, 'NE-2', 'GE0/0/1', 7);
CREATE TABLE p_DeviceDS (NE_ID INT, NE_NAME VARCHAR(64), CPU DOUBLE);
INSERT INTO p_DeviceDS VALUES (1, 'NE-1', 10), (2, 'NE-2', 20), (3, 'NE-3', 30);
