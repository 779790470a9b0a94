// Stand-in for the framework: what a root needs from the tool's model infrastructure.
package mc;

public interface IModelInfrastructureProvider {

  IModelloader getModelloader();
}
