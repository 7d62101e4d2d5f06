/*
 * Declares the type-system queries and operations that the program reaches through the marker
 * interfaces, and has no behaviour of its own. Its methods take markers such as TypeMarker,
 * SimpleTypeMarker, TypeConstructorMarker and FlexibleTypeMarker, or the k1_2 and v1_2 types. They
 * answer with booleans, counts, other markers, Variance values or collections. TypeArrayList is an
 * ArgumentListMarker, so it can be passed where getParameter and getParameterCount expect one. All
 * results and side effects come from the implementing class.
 */
package typesystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.p_2;
import kotlin.reflect.jvm.internal.impl.types.d1_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;
import kotlin.reflect.jvm.internal.impl.types.j0_2;
import kotlin.reflect.jvm.internal.impl.types.k1_2;
import kotlin.reflect.jvm.internal.impl.types.m1_2;
import kotlin.reflect.jvm.internal.impl.types.q_2;
import kotlin.reflect.jvm.internal.impl.types.u_2;
import kotlin.reflect.jvm.internal.impl.types.v1_2;

public interface TypeSystemContext {
   boolean isNothingType(TypeConstructorMarker constructor);

   v1_2 createCaptured(FirstTypePredicate type);

   boolean isSameType(TypeMarker first, TypeMarker second);

   ArgumentListMarker getTypeConstructor(TypeMarker type);

   int getArgumentCount(SimpleTypeMarker type);

   d1_2 getTypeProjection(SimpleTypeMarker type);

   /**
    * getSupertypes, getFields, getSupertypesCollection and getParametersAsList return raw
    * Collection or List types, so callers must cast the elements themselves.
    */
   Collection getSupertypes(TypeMarker type);

   /**
    * getArgument, getParameter, getArgumentOrNull and getSubstitutedArgument are the four methods
    * that take an int index; none of them declares a valid range, so bounds handling rests with
    * the implementation.
    */
   TypeParameterMarker getArgument(TypeConstructorMarker constructor, int index);

   j0_2 getLowerBound(SecondTypePredicate type);

   k1_2 getParameter(ArgumentListMarker arguments, int index);

   /**
    * clearCache, markAsInitialized, addSubtypeConstraint and reportSupertypeLoop return void, so
    * they matter only through side effects on the implementation or on their argument.
    */
   void clearCache(SimpleTypeMarker type);

   j0_2 getUpperBound(SimpleTypeMarker type);

   u_2 getTypeArgumentsAsList(SimpleTypeMarker type);

   boolean isCapturedType(TypeConstructorMarker constructor);

   boolean isDenotable(TypeConstructorMarker constructor);

   void markAsInitialized(TypeMarker type);

   kotlin.reflect.jvm.internal.impl.types.checker.a_2 getCapturedTypeInfo(TypeMarker type);

   m1_2 getCapturedTypeProjection(SimpleTypeMarker type);

   p_2 getTypeCheckerState(FirstTypePredicate type);

   boolean isSingleClassifierType(TypeMarker type);

   boolean isFlexible(k1_2 argument);

   SimpleTypeMarker makeNullable(SimpleTypeMarker type);

   i0_2 createTypeAlias(FlexibleTypeMarker type);

   /**
    * getVariance and getProjectionKind return Variance, whose toString yields "in", "out", or an
    * empty string for INV.
    */
   Variance getVariance(TypeParameterMarker parameter);

   v1_2 lowerIfFlexible(k1_2 argument);

   boolean isError(TypeMarker type);

   j0_2 withNullability(TypeMarker type, boolean nullable);

   boolean isStubType(FirstTypePredicate type);

   List getFields(TypeConstructorMarker constructor);

   boolean isIntersection(TypeMarker type);

   TypeMarker getOriginal(TypeMarker type);

   q_2 getTypeParameter(TypeMarker type);

   j0_2 makeDefinitelyNotNull(SimpleTypeMarker type);

   boolean isCapturedFromArgument(FirstTypePredicate type);

   boolean isMarkedNullable(SimpleTypeMarker type);

   k1_2 getArgumentOrNull(TypeMarker type, int index);

   boolean isSubtypeOf(TypeParameterMarker parameter, TypeConstructorMarker constructor);

   boolean isInlineClass(TypeMarker type);

   boolean isPrimitive(TypeConstructorMarker constructor);

   k1_2 getSubstitutedArgument(SimpleTypeMarker type, int index);

   boolean isNullableType(TypeMarker type);

   int getParameterCount(ArgumentListMarker arguments);

   d1_2 getRepresentativeType(TypeMarker type);

   int getArgumentsCount(TypeConstructorMarker constructor);

   k1_2 getCapturedType(kotlin.reflect.jvm.internal.impl.resolve.calls.inference.b_2 type);

   boolean equalTypes(TypeConstructorMarker first, TypeConstructorMarker second);

   boolean isUnit(TypeConstructorMarker constructor);

   j0_2 createLowerBound(FlexibleTypeMarker type);

   boolean isDynamic(SimpleTypeMarker type);

   j0_2 createUpperBound(FlexibleTypeMarker type);

   Collection getSupertypesCollection(TypeConstructorMarker constructor);

   v1_2 makeNotNullable(SimpleTypeMarker type);

   void addSubtypeConstraint(TypeMarker type, TypeConstructorMarker constructor);

   boolean isNothingOrNullableNothing(TypeConstructorMarker constructor);

   List getParametersAsList(SimpleTypeMarker type);

   j0_2 getRepresentative(SimpleTypeMarker type);

   int getCaptureStatus(FirstTypePredicate type);

   Variance getProjectionKind(k1_2 argument);

   /**
    * Takes a raw ArrayList, so the element types of the intersection are not checked at compile
    * time.
    */
   v1_2 createIntersection(ArrayList types);

   FirstTypePredicate getCaptureStatusOf(TypeMarker type);

   boolean isAnyType(SimpleTypeMarker type);

   j0_2 getBoundedType(TypeMarker type);

   boolean isFunctionType(TypeConstructorMarker constructor);

   boolean isTypeVariable(v1_2 type);

   void reportSupertypeLoop(TypeMarker type);
}
