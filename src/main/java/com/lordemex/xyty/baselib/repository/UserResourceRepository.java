package com.lordemex.xyty.baselib.repository;

import com.lordemex.xyty.baselib.data.live.data.entity.UserResources;

/** The signed-in user's resources, kept for the whole app; null until they are loaded. */
public class UserResourceRepository {
    public static volatile UserResources userResources;
}
