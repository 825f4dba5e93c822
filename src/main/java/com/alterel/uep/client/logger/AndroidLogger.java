/*
 * Logger implementation whose level methods all have empty bodies, so calls through it produce no
 * output. The two constructors differ only in the source of the kept name: a class, whose fully
 * qualified name is stored, or a plain string.
 */
package com.alterel.uep.client.logger;

class AndroidLogger implements Logger {
    private String name;

    AndroidLogger(Class<?> clazz) {
        this.name = clazz.getName();
    }

    AndroidLogger(String className) {
        this.name = className;
    }

    @Override
    public void debug(String msg) {

    }

    @Override
    public void info(String msg) {

    }

    @Override
    public void warning(String msg) {

    }

    @Override
    public void error(Throwable thr, Object... msg) {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void fatal(String msg) {

    }
}
