package mc.umlp.ocl.codegen.calculators;

import mc.codegen.TemplateOperator;
import mc.umlp.ocl.codegen.configuration.CodegenConfiguration;

/**
 * Values that all OCL calculators hand to their templates.
 */
public class OCLCalculatorHelper {

  /** The default configuration; a calculator may replace it. */
  public static void addConfigurationValues(TemplateOperator op) {
    op.setValue("config", new CodegenConfiguration());
  }
}
