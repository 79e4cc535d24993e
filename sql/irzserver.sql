-- Database of the dispatcher client: the tables and columns clientapp/DBHelper.java reads and writes.
-- Times are epoch milliseconds (BIGINT). Load with: mysql -u root < sql/irzserver.sql
CREATE DATABASE IF NOT EXISTS irzserver;
USE irzserver;

CREATE TABLE IF NOT EXISTS devices (
    imei VARCHAR(255) PRIMARY KEY,
    ip VARCHAR(255),
    description VARCHAR(255),
    state INT,
    port INT,
    type BOOLEAN,
    firmware INT,
    sim BOOLEAN,
    phone1 VARCHAR(255),
    phone2 VARCHAR(255),
    otap VARCHAR(255),
    timetable VARCHAR(255),
    password VARCHAR(255),
    tc65 BOOLEAN,
    mode BOOLEAN,
    serveraddress VARCHAR(255),
    delivery BOOLEAN,
    revision INT,
    interf VARCHAR(255),
    hardware VARCHAR(255),
    encapsulation VARCHAR(255),
    autocommand BOOLEAN,
    autopass VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS devactions (
    date BIGINT,
    action INT,
    imei VARCHAR(255),
    description VARCHAR(255),
    tc65 BOOLEAN,
    type BOOLEAN,
    ip VARCHAR(255),
    port INT,
    phone1 VARCHAR(255),
    phone2 VARCHAR(255),
    timetable VARCHAR(255),
    otap VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS commands_list (
    id INT PRIMARY KEY,
    command VARCHAR(255),
    min_firm_atm2 INT,
    min_rev_atm2 INT,
    min_firm_tc65 INT,
    min_rev_tc65 INT,
    atm2 BOOLEAN,
    tc65 BOOLEAN,
    auto_allowed BOOLEAN,
    polling BOOLEAN
);

CREATE TABLE IF NOT EXISTS serversettings (
    setting VARCHAR(255) PRIMARY KEY,
    value VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS commands (
    imei VARCHAR(255),
    date BIGINT,
    command VARCHAR(255),
    answer TEXT
);

CREATE TABLE IF NOT EXISTS gprs (
    imei VARCHAR(255),
    `signal` INT,
    conndate BIGINT,
    disdate BIGINT,
    traffic INT,
    sim BOOLEAN,
    balance FLOAT,
    firmware INT,
    revision INT
);

CREATE TABLE IF NOT EXISTS calls (date BIGINT, imei VARCHAR(255), description VARCHAR(255), result INT);
CREATE TABLE IF NOT EXISTS firm (date BIGINT, imei VARCHAR(255), description VARCHAR(255), result INT);
CREATE TABLE IF NOT EXISTS `set` (date BIGINT, imei VARCHAR(255), description VARCHAR(255), result INT);
CREATE TABLE IF NOT EXISTS sms (date BIGINT, imei VARCHAR(255), description VARCHAR(255), result INT);
