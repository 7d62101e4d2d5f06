/*
 * Groups the comment action, footer click and login-or-register listener interfaces into one type,
 * declaring nothing of its own.
 */
package by.dorrinix.ab.activity.comments_list;

import comment.CommentActionListener;

import chat.FooterClickListener;

import by.dorrinix.ab.epoxy_holders.review.comments.CommentsLoginOrRegisterListener;

public interface CommentsListDependencies extends
    CommentActionListener,
    FooterClickListener,
    CommentsLoginOrRegisterListener {
}
