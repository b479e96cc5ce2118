package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Fabric Loader's Environment: marks client-only code. */
@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
