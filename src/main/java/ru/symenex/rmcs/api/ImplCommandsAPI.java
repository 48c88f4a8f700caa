package ru.symenex.rmcs.api;

/**
 * Nothing calls a member of CommandsAPI yet, so this holds none.
 */
public class ImplCommandsAPI implements CommandsAPI {

    /**
     * Package-private, so only classes in ru.symenex.rmcs.api can create it.
     */
    ImplCommandsAPI() {
        super(); //Package access
    }

}
