/*
 * Server parameters for a mediation adapter, filled in by name. class_name and label are required;
 * parameter is optional and stays null when absent.
 */
package app.mediation.config;

import com.google.ads.mediation.MediationServerParameters;

public final class MediationParameter extends MediationServerParameters {
    @Parameter(name = "class_name", required = true)
    public String className;
    
    @Parameter(name = "parameter", required = false)
    public String parameter= null;

    @Parameter(name = "label", required = true)
    public String label;
}
