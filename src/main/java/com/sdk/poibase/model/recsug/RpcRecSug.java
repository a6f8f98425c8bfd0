package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推荐/联想结果
 */
public class RpcRecSug implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until assigned; null and an empty list are distinct.
     */
    public ArrayList<RpcPoi> result;
}
