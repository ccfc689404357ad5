-- 异常日志表，每小时一张：psql -v table=Exception<yyyyMMddHH> -f log_exception.sql
CREATE TABLE IF NOT EXISTS :table (
	logid varchar(36) PRIMARY KEY,
	timeticks bigint,
	trackid varchar(64),
	timepoint timestamp,
	exceptionlevel varchar(32),
	processid varchar(32),
	threadid varchar(32),
	errorcode varchar(64),
	appname varchar(128),
	machinename varchar(128),
	localip varchar(64),
	username varchar(128),
	userip varchar(64),
	url text,
	browser text,
	message text,
	context text,
	stacktrace text,
	originalmessage text
);
