/*
 * Describes a callable with modifier flags such as tailrec, inline, operator or suspend, links to
 * its original and initial-signature descriptors, and a substitute method. The nested CopyBuilder
 * derives modified copies. getReturnType and getOverriddenDescriptors restate the CallableModel
 * members, the latter narrowed to this interface.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface DescriptorWithBuilder extends CallableModel {
  boolean isTailrec();

  boolean isExternal();

  boolean isExpect();

  DescriptorWithBuilder getOriginal();

  @Override
  TypeModel getReturnType();

  DescriptorWithBuilder substitute(SubstitutorModel substitutor);

  @Override
  Collection<? extends DescriptorWithBuilder> getOverriddenDescriptors();

  boolean isInfix();

  boolean isInline();

  boolean isOperator();

  boolean isSuspend();

  DescriptorWithBuilder getInitialSignatureDescriptor();

  /**
   * The bounded wildcard lets an implementation return a builder for its own subtype.
   */
  CopyBuilder<? extends DescriptorWithBuilder> newCopyBuilder();

  /**
   * Every setter returns the builder, so settings chain in one expression, and build produces the
   * resulting descriptor of type D.
   */
  interface CopyBuilder<D extends DescriptorWithBuilder> {
    CopyBuilder<D> setHidden();

    CopyBuilder<D> setTypeParameters(List<TypeParameterModel> typeParameters);

    CopyBuilder<D> setDispatchReceiverParameter(ReceiverModel dispatchReceiverParameter);

    CopyBuilder<D> setVisibility(VisibilityModel visibility);

    CopyBuilder<D> setExtensionReceiverParameter(ReceiverModel extensionReceiverParameter);

    CopyBuilder<D> setSubstitution(SubstitutionModel substitution);

    CopyBuilder<D> setPreserveSourceElement();

    CopyBuilder<D> setAnnotations(AnnotationsModel annotations);

    CopyBuilder<D> setName(NameModel name);

    CopyBuilder<D> setCopyOverrides();

    CopyBuilder<D> setReturnType(TypeModel returnType);

    CopyBuilder<D> setKind(CallableModel.Kind kind);

    CopyBuilder<D> setOwner(CallableModel owner);

    CopyBuilder<D> setDropOriginalInContainingParts();

    CopyBuilder<D> setIsInfix(boolean isInfix);

    CopyBuilder<D> setValueParameters(List<ValueParameterModel> valueParameters);

    CopyBuilder<D> setModality(ModalityModel modality);

    CopyBuilder<D> setSignature(SignatureModel signature);

    CopyBuilder<D> setNoSubstitution();

    D build();
  }
}
