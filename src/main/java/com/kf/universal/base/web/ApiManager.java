package com.kf.universal.base.web;

/** The pay APIs a registrar registers. */
public class ApiManager {
}
